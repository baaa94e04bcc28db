// Stand-in for GeckoLib's GeoEntity: marks an entity animated through GeckoLib.
package software.bernie.geckolib.animatable;

public interface GeoEntity extends GeoAnimatable {
}
