package com.cytedor.model;

/**
 * One spinner row: the text shown and the code sent for it.
 */
public class SpinnerSelectBean {

    private final String name;
    private final String value;

    public SpinnerSelectBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
