/*
 * Holds a name and a description, both fixed at construction, plus an integer action that can be
 * changed later; toString prints all three.
 */
package com.chen.db;

public class MethodAction {
    private static final String TAG = "MethodAction";
    private final String name;
    private final String desc;
    private int action;

    public MethodAction(String name, String desc){
        this.name = name;
        this.desc = desc;
    }

    public MethodAction(String name, String desc, int action){
        this.action = action;
        this.name = name;
        this.desc = desc;
    }

    /**
     * Shorthand for the two-argument constructor, so action stays 0.
     */
    static public MethodAction T(String name, String desc){
        return new MethodAction(name, desc);
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return "MethodAction{" +
                "action=" + action +
                ", name=" + name +
                ", desc=" + desc +
                '}';
    }
}
