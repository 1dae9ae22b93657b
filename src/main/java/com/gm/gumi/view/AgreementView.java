/*
 * UpdateView with no presenter type given, adding no callbacks of its own.
 */
package com.gm.gumi.view;

public interface AgreementView extends UpdateView {
}
