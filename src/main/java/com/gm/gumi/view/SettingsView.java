package com.gm.gumi.view;

/**
 * Adds nothing to BaseResultView; P is the presenter type.
 */
public interface SettingsView<P> extends BaseResultView<P> {
}
