// Stand-in for the smarttop address selector (com.smarttop.library): bean.Street, one chosen address level.
package com.smarttop.library.bean;

public class Street {
    public int id;
    public String name;
}
