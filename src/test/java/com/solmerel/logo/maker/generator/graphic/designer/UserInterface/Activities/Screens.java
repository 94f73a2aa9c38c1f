/*
 * Static helpers for Robolectric screen tests, which must drive the paused main looper by hand.
 * idle advances the looper clock by 50 ms. waitFor repeats idle and a check, sleeping in real time
 * between rounds, for up to 20 s. tile and loadedTile build on waitFor to return RecyclerView item
 * views once they are laid out or loaded. finishDatabaseWork blocks until AsyncTask's queue has
 * drained. startContent resets static singletons, so it must run before the screens under test
 * create them.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.repository.TemplateRepository;
import app.util.ThrottledToast;
import network.ApiClient;
import server.ContentServer;

/**
 * What the screen tests share: the content server stand-in, the main looper, list items, the
 * database work and a native ad.
 */
final class Screens {

    /**
     * Starts the content server stand-in; the API client, repository and toast helper start fresh,
     * and so does Glide, whose image loads of an earlier test stop here instead of running on into
     * this one with that test's application.
     */
    static void startContent() throws Exception {
        Glide.tearDown();
        ContentServer.start();
        ApiClient.retrofit = null;
        TemplateRepository.instance = null;
        ThrottledToast.instance = null;
    }

    static void idle() {
        // idleFor moves Robolectric's looper clock forward 50 ms and runs every task due by then,
        // including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper (layout, Retrofit and Glide deliveries) until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // The deadline is measured in wall-clock time, because work on other threads advances in
        // real time and not on the looper's clock.
        long end = System.currentTimeMillis() + 20000;
        do {
            idle();
            // The condition is tested only after idling, so at least one idle always runs, even
            // when the condition already holds.
            if (condition.getAsBoolean()) return;
            try {
                // The sleep gives background threads time to post their results before the next
                // idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        // fail throws an AssertionError, so a condition that never holds ends the test after about
        // 20 s.
        fail("not reached in time");
    }

    static View tile(RecyclerView list, int position) {
        // A strip shows only a few of its items: scroll the asked one in first.
        list.scrollToPosition(position);
        // scrollToPosition only asks for a scroll; the holder exists only after the layout that
        // waitFor's idling runs.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The tile once its image is shown (its progress bar gone), which is when a tap counts. */
    static View loadedTile(RecyclerView list, int position, int progressId) {
        waitFor(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            // The holder is null until the item is laid out; progressId must name a view in the
            // item, or findViewById returns null and the check throws.
            return holder != null && holder.itemView.findViewById(progressId).getVisibility() == View.GONE;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for the database work queued so far: AsyncTask.execute runs its tasks one by one. */
    static void finishDatabaseWork() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // AsyncTask.execute queues on the serial executor, so countDown runs only after every task
        // queued before it; await returns false after 20 s, which fails the assertion.
        AsyncTask.execute(done::countDown);
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }

    /** A native ad with words but no media content, which the ad SDK allows. */
    static NativeAd adWithoutMedia() {
        // Only the headline, body and call to action have text; every other field, media included,
        // is null.
        return new NativeAd() {
            public String getAdvertiser() { return null; }
            public String getBody() { return "Body"; }
            public String getCallToAction() { return "Install"; }
            public String getHeadline() { return "Headline"; }
            public Image getIcon() { return null; }
            public MediaContent getMediaContent() { return null; }
            public String getPrice() { return null; }
            public Double getStarRating() { return null; }
            public String getStore() { return null; }
        };
    }
}
