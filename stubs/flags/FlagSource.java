// Stand-in for the ads library's source of flag configuration (TaggedHolder kind 11).
package flags;

public interface FlagSource {
    Object getConfigurationFlags();
}
