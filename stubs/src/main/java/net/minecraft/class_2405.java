// Stand-in for Minecraft 1.20.1's DataProvider (class_2405): the stand-in data generator runs each provider once.

package net.minecraft;

import java.io.IOException;

public interface class_2405 {
    void run() throws IOException;
}
