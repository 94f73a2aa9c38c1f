package app.transition;

import h3.DataSource;

public interface TransitionFactory<R> {
    /**
     * Picks a transition from where the resource was loaded.
     */
    Transition<R> build(DataSource dataSource, boolean z);
}
