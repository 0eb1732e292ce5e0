// Stand-in for the smarttop address selector (com.smarttop.library): bean.Province, one chosen address level.
package com.smarttop.library.bean;

public class Province {
    public int id;
    public String name;
}
