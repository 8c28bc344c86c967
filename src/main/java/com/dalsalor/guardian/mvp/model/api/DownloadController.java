/*
 * Maps download progress events onto one button, choosing its label and what a tap does, with one
 * small state object per download phase. setEvent turns an event flag into a fresh state, setState
 * stores that state and rewrites the TextView at once, and handleClick passes the tap to whichever
 * Callback method the current state picks. The controller keeps a single state reference, and each
 * event replaces it instead of changing it.
 */
package com.dalsalor.guardian.mvp.model.api;

import android.widget.TextView;

import zlc.season.rxdownload2.entity.DownloadStatus;
import zlc.season.rxdownload2.entity.DownloadEvent;

public class DownloadController {

    /**
     * Button whose text each setState call overwrites, so it must be non-null before the first
     * setState runs.
     */
    public TextView mAction;

    public DownloadController(TextView mAction) {
        this.mAction = mAction;
        // mAction is assigned first because setState writes the label at once; starting in Normal
        // means handleClick always has a state to delegate to.
        setState(new Normal());
    }

    private DownloadState mState;

    /**
     * The same tap starts, pauses, installs or opens depending on the last state applied.
     */
    public void handleClick(Callback callback) {
        mState.handleClick(callback);
    }

    /**
     * 根据下载事件的标志值切换状态
     */
    public void setEvent(DownloadEvent status) {
        // Each matched flag builds a new state object; a flag that matches no case leaves the
        // previous state and label as they were.
        switch (status.getFlag()) {
            case DownloadEvent.NORMAL:
                setState(new Normal());
                break;
            case DownloadEvent.DELETED:
                setState(new Deleted());
                break;
            case DownloadEvent.PAUSED:
                setState(new Paused());
                break;
            case DownloadEvent.WAITING:
                setState(new Waiting());
                break;
            case DownloadEvent.FAILED:
                setState(new Failed());
                break;
            case DownloadEvent.COMPLETED:
                setState(new Completed());
                break;
            case DownloadEvent.STARTED:
                // The status captured here is what the label shows, so each STARTED event
                // refreshes the percentage.
                setState(new Started(status.getDownloadStatus()));
                break;
            // The flag value 9998 is the only way to reach the Installed state.
            case 9998:
                setState(new Installed());
                break;
        }
    }

    public void setState(DownloadState state) {
        mState = state;
        mState.setText(mAction);
    }

    public interface Callback {
        void startDownload();

        void pauseDownload();

        void open();

        void install();
    }

    /**
     * Each subclass pairs a label with the Callback method a tap should trigger.
     */
    static abstract class DownloadState {

        abstract void handleClick(Callback callback);

        abstract void setText(TextView action);

    }

    /**
     * A tap here calls pauseDownload, the same as Started.
     */
    public static class Waiting extends DownloadState {
        @Override
        void handleClick(Callback callback) {
            callback.pauseDownload();
        }

        @Override
        void setText(TextView action) {
            action.setText("等待中");
        }
    }

    public static class Paused extends DownloadState {
        @Override
        void handleClick(Callback callback) {
            callback.startDownload();
        }

        @Override
        void setText(TextView action) {
            action.setText("继续");
        }
    }

    /**
     * Same label and action as Paused, so a failed download is retried the same way a paused one
     * resumes.
     */
    public static class Failed extends DownloadState {
        @Override
        void handleClick(Callback callback) {
            callback.startDownload();
        }

        @Override
        void setText(TextView action) {
            action.setText("继续");
        }
    }

    public static class Normal extends DownloadState {
        @Override
        void handleClick(Callback callback) {
            callback.startDownload();
        }

        @Override
        void setText(TextView action) {
            action.setText("下载");
        }
    }

    /**
     * Uses its own label but resumes with startDownload, like Normal, Paused and Failed.
     */
    public static class Deleted extends DownloadState {
        @Override
        void handleClick(Callback callback) {
            callback.startDownload();
        }

        @Override
        void setText(TextView action) {
            action.setText("重新下载");
        }
    }

    /**
     * A tap calls install, not open.
     */
    public static class Completed extends DownloadState {
        @Override
        void handleClick(Callback callback) {
            callback.install();
        }

        @Override
        void setText(TextView action) {
            action.setText("安装");
        }
    }

    public static class Started extends DownloadState {

        private DownloadStatus mDownloadStatus;

        public Started(DownloadStatus downloadStatus) {
            mDownloadStatus = downloadStatus;
        }

        @Override
        void handleClick(Callback callback) {
            callback.pauseDownload();
        }

        @Override
        void setText(TextView action) {
            // Shows the captured percent with a sign appended; if getPercentNumber gives 42, the
            // label reads 42%.
            action.setText(mDownloadStatus.getPercentNumber() + "%");
        }
    }

    /**
     * A tap calls open.
     */
    public static class Installed extends DownloadState {
        @Override
        void handleClick(Callback callback) {
            callback.open();
        }

        @Override
        void setText(TextView action) {
            action.setText("打开");
        }
    }

}
