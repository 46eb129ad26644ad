// Stand-in for Minecraft 1.21.1's Screen (intermediary class_437). The stand-in client prints a
// screen as lines of text; set and save stand in for the player's typing and clicking.
package net.minecraft;

import java.util.List;

public abstract class class_437
{
    protected final String title;

    protected class_437(String title)
    {
        this.title = title;
    }

    public abstract List<String> lines();

    public boolean set(String option, String value)
    {
        return false;
    }

    public void save()
    {
    }
}
