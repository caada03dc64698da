package channel

/** The distribution channel this build is published on; the about screen shows its name. */
class AppChannelConfig(val channelName: String)
