/*
 * Holds one slice's label, numeric size and colour int for drawing a pie chart, all set through
 * the only constructor and changeable afterwards.
 */
package com.gm.gumi.model.entity;

/**
 * A slice of the contract pie chart: label, amount and ARGB colour.
 */
public class PieDataEntity {
    private String name;
    /**
     * Stored as given, with no check against negatives or NaN.
     */
    private double value;
    private int color;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public PieDataEntity(String name, double value, int color) {
        this.name = name;
        this.value = value;
        this.color = color;
    }
}
