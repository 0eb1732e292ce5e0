// Stand-in for the smarttop address selector (com.smarttop.library): bean.AdressBean, holder of the address
// record type the app fills (ChangeRecordsBean: id, name, parent id; 0 = top level).
package com.smarttop.library.bean;

public class AdressBean {

    public static class ChangeRecordsBean {
        public int id;
        public String name;
        public int parentId;
    }
}
