// Stand-in for Cling's Device: a media renderer on the local network stand-in, keeping the media, state, mute and volume it is sent.
package org.fourthline.cling.model.meta;

public class Device {
    public static final String NO_MEDIA_PRESENT = "NO_MEDIA_PRESENT";
    public static final String STOPPED = "STOPPED";
    public static final String PLAYING = "PLAYING";
    public static final String PAUSED_PLAYBACK = "PAUSED_PLAYBACK";

    private final DeviceDetails details;
    private String uri;
    private String title;
    private String transportState = NO_MEDIA_PRESENT;
    private boolean mute;
    private int volume = 50;

    public Device(DeviceDetails details) {
        this.details = details;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    /** Takes new media and starts it, as a renderer does for a set URI followed by play. */
    public synchronized void playNew(String uri, String title) {
        this.uri = uri;
        this.title = title;
        transportState = PLAYING;
    }

    /** Returns false when there is no media to play. */
    public synchronized boolean play() {
        if (uri == null) {
            return false;
        }
        transportState = PLAYING;
        return true;
    }

    /** Returns false unless it is playing. */
    public synchronized boolean pause() {
        if (!PLAYING.equals(transportState)) {
            return false;
        }
        transportState = PAUSED_PLAYBACK;
        return true;
    }

    public synchronized void stop() {
        if (uri != null) {
            transportState = STOPPED;
        }
    }

    public synchronized void setMute(boolean mute) {
        this.mute = mute;
    }

    /** Volume 0 to 100, as RenderingControl takes it; returns false outside that range. */
    public synchronized boolean setVolume(int volume) {
        if (volume < 0 || volume > 100) {
            return false;
        }
        this.volume = volume;
        return true;
    }

    public synchronized String getUri() {
        return uri;
    }

    public synchronized String getTitle() {
        return title;
    }

    public synchronized String getTransportState() {
        return transportState;
    }
}
