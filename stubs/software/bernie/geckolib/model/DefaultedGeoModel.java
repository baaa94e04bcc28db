// Stand-in for GeckoLib's DefaultedGeoModel.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public abstract class DefaultedGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final ResourceLocation modelPath;
    private final ResourceLocation texturePath;
    private final ResourceLocation animationsPath;

    public DefaultedGeoModel(ResourceLocation assetSubpath) {
        this.modelPath = inFolder(assetSubpath, "geo", ".geo.json");
        this.texturePath = inFolder(assetSubpath, "textures", ".png");
        this.animationsPath = inFolder(assetSubpath, "animations", ".animation.json");
    }

    private ResourceLocation inFolder(ResourceLocation base, String folder, String suffix) {
        return ResourceLocation.fromNamespaceAndPath(base.getNamespace(),
                folder + "/" + subtype() + "/" + base.getPath() + suffix);
    }

    protected abstract String subtype();

    @Override
    public ResourceLocation getModelResource(T animatable) {
        return this.modelPath;
    }

    @Override
    public ResourceLocation getTextureResource(T animatable) {
        return this.texturePath;
    }

    @Override
    public ResourceLocation getAnimationResource(T animatable) {
        return this.animationsPath;
    }
}
