/*
 * Runs a one-shot task on the calling thread: execute moves the status from PENDING to RUNNING,
 * then calls onPrepare, compute and onResult in that order, and finally marks it FINISHED.
 */
package com.b3g.tools;

public abstract class BackgroundTask<Params, Result> {

    private volatile Status mStatus = Status.PENDING;

    protected void onPrepare() {

    }

    protected abstract Result compute(Params... params);

    protected void onResult(Result result) {

    }

    public final BackgroundTask<Params, Result> execute(Params... params) {

        // Any second call throws IllegalStateException, because the status never returns to
        // PENDING. If compute throws, the status stays RUNNING.
        if (mStatus != Status.PENDING) {

            switch (mStatus) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task: the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
            }
        }

        mStatus = Status.RUNNING;

        onPrepare();

        Result result = compute(params);

        onResult(result);

        mStatus = Status.FINISHED;

        return this;
    }

    public enum Status {

        PENDING,
        RUNNING,
        FINISHED,
    }
}
