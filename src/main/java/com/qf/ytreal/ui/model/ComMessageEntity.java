package com.qf.ytreal.ui.model;

/**
 * Chat state kept by DataSPUtils.
 */
public class ComMessageEntity {
}
