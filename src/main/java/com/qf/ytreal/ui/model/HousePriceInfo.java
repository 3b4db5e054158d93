/*
 * Price range choice made through its constructor with two bounds and a label; afterwards only the
 * selection flag changes.
 */
package com.qf.ytreal.ui.model;

/**
 * One price range of the price filter; price is its label.
 */
public class HousePriceInfo {
    private long minPrice;
    private long maxPrice;
    /**
     * The price label is stored as given and is not derived from minPrice or maxPrice.
     */
    private String price;
    /**
     * Starts false because the constructor does not set it.
     */
    private boolean isSelected;

    public HousePriceInfo(long minPrice, long maxPrice, String price) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.price = price;
    }

    public long getMinPrice() {
        return minPrice;
    }

    public long getMaxPrice() {
        return maxPrice;
    }

    public String getPrice() {
        return price;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
