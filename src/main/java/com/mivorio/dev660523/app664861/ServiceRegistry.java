/*
 * Singleton whose only instance is built when the holder class is first loaded.
 */
package com.mivorio.dev660523.app664861;

public final class ServiceRegistry
{
	private ServiceRegistry()
	{
	}
    
    static final class ServiceRegistryHolder {
        public static final ServiceRegistry instance = new ServiceRegistry();
    }
}
