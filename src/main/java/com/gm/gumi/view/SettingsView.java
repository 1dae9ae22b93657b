package com.gm.gumi.view;

/**
 * Adds nothing; raw BaseResultView leaves the presenter type unchecked.
 */
public interface SettingsView extends BaseResultView {
}
