package com.qf.ytreal.ui.model;

/**
 * Chat account of an agent.
 */
public class RongAgent {
}
