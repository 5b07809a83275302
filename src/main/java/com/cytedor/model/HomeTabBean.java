package com.cytedor.model;

/**
 * A dashboard tile: the id the click handler dispatches on, its icon (a drawable, or a raw Lottie
 * animation on the offers strip) and its name.
 */
public class HomeTabBean {

    private final int id;
    private final int icon;
    private final String name;
    private final String idText;

    public HomeTabBean(int id, int icon, String name, String idText) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.idText = idText;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
