// Stand-in for GeckoLib's Animation: only its loop types, which RawAnimation stages carry.
package software.bernie.geckolib.animation;

public final class Animation {
    public enum LoopType {
        PLAY_ONCE,
        LOOP
    }
}
