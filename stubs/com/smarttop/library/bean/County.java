// Stand-in for the smarttop address selector (com.smarttop.library): bean.County, one chosen address level.
package com.smarttop.library.bean;

public class County {
    public int id;
    public String name;
}
