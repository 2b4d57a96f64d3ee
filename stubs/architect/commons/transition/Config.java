/*
 * Stand-in for Mortar-Architect's transition Config.
 */
package architect.commons.transition;

/**
 * Settings of a transition: its duration, 300 ms unless set.
 */
public class Config {

    long duration = 300;

    public Config duration(long duration) {
        this.duration = duration;
        return this;
    }
}
