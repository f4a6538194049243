/*
 * Holds one configured option: its name, its current value, and a list of allowed values each
 * paired with a description. getDescr searches that list to describe the current value.
 */
package support.version;

import java.util.ArrayList;

public class VersionInfo {
    private String name;
    private Object value;

    //一个ArrayList包含若干个ChoicePair类的对象
    private ArrayList choiceList = new ArrayList();

    public VersionInfo(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public void addChoice(Object value, String descr) {
        choiceList.add(new ChoicePair(value, descr));
    }

    public ArrayList getChoiceList() {
        // The caller gets the list itself, not a copy, so changes to it alter this option's
        // choices.
        return choiceList;
    }

    // 给定身值(Object)，根据假设的choiceList中应有的Pair，返回意义(String)
    public String getValueDescr(Object value_temp) {
        // Returns the description of the first matching pair, or the empty string when none
        // matches; matching uses equals, so the string 1 does not match the integer 1.
        String strDescr = "";
        for (int i = 0; i < choiceList.size(); i++) {
            ChoicePair pair = (ChoicePair) choiceList.get(i);
            if (pair.getValue().equals(value_temp)) {
                strDescr = pair.getDescr();
                break;
            }
        }
        return strDescr;
    }

    // 返回自身的意义（String)
    public String getDescr() {
        return getValueDescr(value);
    }

    // 用一个类来对应性选择项的值和意义
    class ChoicePair {
        private Object value;
        private String descr;

        public ChoicePair(Object value, String descr) {
            this.value = value;
            this.descr = descr;
        }

        public String getDescr() {
            return descr;
        }

        public Object getValue() {
            return value;
        }
    }
}
