// Stand-in for Forge's net.minecraftforge.common.data.ExistingFileHelper (the real host is not available here).
package net.minecraftforge.common.data;

public class ExistingFileHelper {
}
