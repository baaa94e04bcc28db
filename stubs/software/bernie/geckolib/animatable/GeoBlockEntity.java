// Stand-in for GeckoLib's GeoBlockEntity: marks a block entity animated through GeckoLib.
package software.bernie.geckolib.animatable;

public interface GeoBlockEntity extends GeoAnimatable {
}
