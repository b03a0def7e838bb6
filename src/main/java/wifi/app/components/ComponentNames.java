/*
 * Holds three fixed groups of four fully qualified activity class names, built once in the static
 * initializer. The public arrays are shared, so any change to an element is visible to every
 * caller.
 */
package wifi.app.components;

public final class ComponentNames {
    public static final String[] ACTIVITIES_ONE;
    public static final String[] ACTIVITIES_THREE;
    public static final String[] ACTIVITIES_TWO;

    static {
        ACTIVITIES_ONE = new String[]{"wnf.vmc.jed.QpdzwActivity", "wnf.vmc.jed.ZgnbkvcActivity", "wnf.vmc.jed.NwexfhedActivity", "wnf.vmc.jed.PdvrActivity"};
        ACTIVITIES_TWO = new String[]{"wnf.vmc.jed.VrurozdActivity", "wnf.vmc.jed.SxelActivity", "wnf.vmc.jed.CajaesasActivity", "wnf.vmc.jed.YpjytjActivity"};
        ACTIVITIES_THREE = new String[]{"wnf.vmc.jed.UfcawActivity", "wnf.vmc.jed.BdufnsActivity", "wnf.vmc.jed.AyrsbwxActivity", "wnf.vmc.jed.MuulsgdActivity"};
    }
}
