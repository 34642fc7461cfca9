/*
 * A static initializer registers RegistryEncoder for both Registry and RegistryEvent in one
 * ConfigBuilder. It then wraps the builder in the shared EncoderConfig held in registry.
 */
package app.registry;

import encoding.ConfigBuilder;

import hls.EncoderConfig;

public abstract class Registry {
   public static final EncoderConfig registry;

   static {
      ConfigBuilder builder = new ConfigBuilder();
      Class<Registry> type = Registry.class;
      RegistryEncoder encoder = RegistryEncoder.INSTANCE;
      builder.register(type, encoder);
      builder.register(RegistryEvent.class, encoder);
      registry = new EncoderConfig(19, builder);
   }
}
