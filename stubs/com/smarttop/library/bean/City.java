// Stand-in for the smarttop address selector (com.smarttop.library): bean.City, one chosen address level.
package com.smarttop.library.bean;

public class City {
    public int id;
    public String name;
}
