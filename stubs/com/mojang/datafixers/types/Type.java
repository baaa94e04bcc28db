// Stand-in for DataFixerUpper's Type: the data-fixer type a block entity type may name (none here).
package com.mojang.datafixers.types;

public interface Type<A> {
}
