/*
 * Supplies one shared transition that does nothing and one shared factory that always returns it,
 * usable for any resource type. The static block builds both instances once. The getters cast them
 * to the caller's type, and this works because transition() ignores its arguments and returns
 * false.
 */
package app.transition;

import com.bumptech.glide.load.DataSource;

public class NoTransition<R> implements Transition<R> {
    public static final NoTransition<?> NO_ANIMATION;
    public static final TransitionFactory<?> NO_ANIMATION_FACTORY;

    public static <R> Transition<R> getTransition() {
        return (Transition) NoTransition.NO_ANIMATION;
    }

    public static <R> TransitionFactory<R> getFactory() {
        return (TransitionFactory<R>) NoTransition.NO_ANIMATION_FACTORY;
    }

    static {
        NoTransition<?> noTransition = new NoTransition();
        NO_ANIMATION = noTransition;
        NO_ANIMATION_FACTORY = new NoTransitionFactory<>();
    }

    @Override
    public boolean transition(Object o, Transition.TransitionView transitionView) {
        return false;
    }

    public static class NoTransitionFactory<R> implements TransitionFactory<R> {
        @Override
        public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
            return NoTransition.getTransition();
        }
    }
}
