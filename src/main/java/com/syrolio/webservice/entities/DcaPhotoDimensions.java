/*
 * Stores the four crop values as private ints with plain getters and setters and no range checks.
 * Each value is 0 until set, and the rectangle is defined by its top left corner plus its height
 * and width.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

/**
 * Crop rectangle of an uploaded photo, in pixels.
 */
public class DcaPhotoDimensions implements Serializable {
    // Properties
    private int top;
    private int left;
    private int height;
    private int width;

    // Getters & Setters
    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
