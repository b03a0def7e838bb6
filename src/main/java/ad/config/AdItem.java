package ad.config;

/**
 * One entry of an ad code's list, as the ad service hands it out.
 */
public class AdItem {
}
