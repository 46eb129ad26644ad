// Stand-in for Minecraft 1.21.1's RegistryWrapper (intermediary class_7225), with its WrapperLookup.
package net.minecraft;

public interface class_7225
{
    /** WrapperLookup: what data generation providers get; the stand-in looks nothing up. */
    interface class_7874
    {
    }
}
