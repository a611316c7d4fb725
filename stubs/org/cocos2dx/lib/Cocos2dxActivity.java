package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos2d-x engine's activity, which is not part of this project: a plain
 * Activity, so that the game activity can start without the engine and its native code.
 */
public class Cocos2dxActivity extends Activity {
}
