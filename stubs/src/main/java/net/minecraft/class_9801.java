// Stand-in for Minecraft 1.21.1's BuiltBuffer (intermediary class_9801): the finished vertices.
package net.minecraft;

import java.util.List;

public record class_9801(class_293 format, List<class_287.Vertex> vertices)
{
}
