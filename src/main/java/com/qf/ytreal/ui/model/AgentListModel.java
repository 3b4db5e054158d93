/*
 * Gson target for the agent list answer: the status code from BaseModel plus the agents in data.
 */
package com.qf.ytreal.ui.model;

import java.util.List;

/**
 * Agent list (agent/api/agent/list).
 */
public class AgentListModel extends BaseModel {
    private List<UserMyAgent> data;

    public List<UserMyAgent> getData() {
        return data;
    }
}
