// Stand-in for Minecraft 1.21.11 with NeoForge (the host of the mod), not the real class.
package net.neoforged.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventBusSubscriber {
    /**
     * The real annotation also takes value (sides).
     */
    String modid() default "";
}
