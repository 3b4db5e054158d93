package com.qf.ytreal.ui.model;

/**
 * Base of the server answers: message is the status code (200 = ok).
 */
public class BaseModel {
    public int message;
}
