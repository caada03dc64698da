package project

/** How the app identifies itself to the maker's services: its project id and client name. */
class ProjectConfig(
    @JvmField val projectId: String,
    @JvmField val appClient: String,
)
