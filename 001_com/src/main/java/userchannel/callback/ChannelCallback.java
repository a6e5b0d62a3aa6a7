package userchannel.callback;

/**
 * Empty marker interface. It declares no methods.
 */
public interface ChannelCallback {
}
