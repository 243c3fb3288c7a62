/*
 * Holds one key name, decoded once when the interface initializes.
 */
package com.game.app;

import com.engine.core.Decoder;

public interface KeyConstants {
	String keyName = Decoder.decode("ekhfgoghgmgfcaengbghgjgd");
}
