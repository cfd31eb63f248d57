package com.baijiayun.livebase.models;

import java.io.Serializable;

/**
 * Base of the models built from server messages (see BJYWSServer.registerResponseListenerAndModel).
 */
public class LPDataModel implements Serializable {
}
