/*
 * Receives the tapped Gradient itself, with its colours and selected flag.
 */
package app.listeners;

import gradients.Gradient;

/**
 * A gradient tapped in GradientAdapter's row.
 */
public interface GradientSelectionListener {
    void onGradientSelected(Gradient gradient);
}
