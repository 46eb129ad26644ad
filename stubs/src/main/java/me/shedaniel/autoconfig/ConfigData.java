// Stand-in for Cloth Config's ConfigData: the marker interface of AutoConfig config classes.
package me.shedaniel.autoconfig;

public interface ConfigData
{
}
