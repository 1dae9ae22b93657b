package com.gm.gumi.model.entity;

/**
 * A bound card from GetUserInfo (id, displayName "银行名(****1234)") or a bank in the
 * choice list (id, name). checked is a UI flag.
 */
public class BankCard {
    private int id;
    private String name;
    private String displayName;
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public BankCard() {
    }

    public BankCard(int id, String name, boolean checked) {
        this.id = id;
        this.name = name;
        this.checked = checked;
    }
}
