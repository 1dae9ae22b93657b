// Stand-in for PatternLockView: only the part this app uses.
package com.andrognito.patternlockview.a;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

/**
 * Pattern listener: a() started, a(List) progress, b() cleared, b(List) complete.
 */
public interface a {
    void a();

    void a(List<PatternLockView.Dot> progressPattern);

    void b();

    void b(List<PatternLockView.Dot> pattern);
}
