package net.minecraft;

// Stand-in for Minecraft 1.20.1's DefaultParticleType (class_2400).
public class class_2400 implements class_2394 {
}
