package com.sysania.usecases.user_profile

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.injection.DependencyProviderData
import com.sysania.data.repository.IUserRepository
import com.sysania.domain.entities.User
import com.sysania.utils.Validations

/**
 * Login Use case
 * business logic for login process
 * Validate the credentials passed by activity / presenter
 * and delegate the login and the user storage to the user repository
 */

object UCLogin {
    private val TAG = "UCLogin"

    //instances
    private val userRepository: IUserRepository = DependencyProviderData.provideUserRepository()

    /**
     * Validate the user credentials taken from UI
     * @return  "OK", "USERNAME_INVALID" or "PASSWORD_INVALID"
     */
    fun validateCredentials(username: String, password: String): String {
        // Checks run in order and stop at the first failure, so a bad username hides any password
        // problem. Space, empty and length rules are the same for both fields.
        if (Validations.hasAnySpace(username)
                || Validations.isEmpty(username)
                || !Validations.hasMoreThanXcharacters(1, username)) {

            return "USERNAME_INVALID"
        }

        // Reached only once the username has passed; the result is a fixed string the caller must
        // match exactly.
        if (Validations.hasAnySpace(password)
                || Validations.isEmpty(password)
                || !Validations.hasMoreThanXcharacters(1, password)) {

            return "PASSWORD_INVALID"
        }

        return "OK"
    }


    /**
     * Try to login with the stored username and password
     * @note validation steps:
     * check saved username and password
     */
    fun login(callback : ShotlCallbacks.Login) {

        val username = userRepository.getStoredUsername()
        // The password is looked up by username, so with no stored username there is nothing to
        // fetch and it stays null.
        val password = if (username != null)userRepository.getStoredPassword(username)  else null

        // check saved username and password -----------
        if (username == null || password == null) {
            // Clears any half-stored user before telling the caller, so the next launch does not
            // find one credential without the other.
            userRepository.deleteUser()
            callback.onLoginUserEmpty()
            return
        }

        // Try to do the login ---------------------------------------------------------------
        userRepository.login(callback)
    }

    /**
     * Try to login with the user data taken from UI
     */
    fun loginNewUser(username: String, password: String, callback : ShotlCallbacks.Login) {
        userRepository.loginNewUser(username, password, callback)
    }


    /**
     * Store a new used taken from UI
     * This invoke the repository to persist the new user
     */
    fun storeNewUser(username: String?, password: String?, user : User) {
        // A null credential stores nothing and gives no signal to the caller.
        if (username == null || password == null) return
        userRepository.storeUser(username, password, user)
    }

    /**
     * Store the user with the stored credentials
     */
    fun storeUser(user : User) {
        // Reuses whatever credentials are already stored; with none stored, the user passed in is
        // not saved.
        val username = userRepository.getStoredUsername()
        val password = if (username != null)userRepository.getStoredPassword(username)  else null

        if (username == null || password == null) return
        userRepository.storeUser(username, password, user)
    }


    /**
     * Delete the stored user
     */
    fun deleteUser() {
        userRepository.deleteUser()
    }

    fun logout(callback: ShotlCallbacks.Logout) {
        userRepository.logout(callback)
    }

    fun getEnvironment(): String {
        return userRepository.getUrlEnvironment()
    }

    fun setEnvironment(environment : String) {
        userRepository.setUrlEnvironment(environment)
    }

    fun getEnvironmentV2(): String {
        return userRepository.getUrlEnvironmentV2()
    }

    fun setEnvironmentV2(environment : String) {
        userRepository.setUrlEnvironmentV2(environment)
    }
}
