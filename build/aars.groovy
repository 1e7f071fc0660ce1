// Maven puts no AAR on a class path: unpack each AAR artifact of the build under
// target/aars/<group>/<artifact>/ and let its classes.jar stand for it on every class path.
// The unpacked res/ and R.txt are what aapt reads (see build/aapt.groovy).
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def handler = new DefaultArtifactHandler('aar')
handler.extension = 'jar'
handler.language = 'java'
handler.addedToClasspath = true

def root = new File(project.build.directory, 'aars')
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(root, "${a.groupId}/${a.artifactId}")
    def jar = new File(dir, 'classes.jar')
    if (!jar.exists()) {
        def zip = new ZipFile(a.file)
        zip.entries().each { e ->
            def out = new File(dir, e.name)
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { it << zip.getInputStream(e) }
        }
        zip.close()
        if (!jar.exists()) jar.withOutputStream { new java.util.zip.ZipOutputStream(it).close() }
    }
    a.file = jar
    a.artifactHandler = handler
}

// The test class path as surefire builds it, for ./start, which runs the app outside surefire.
def cp = new File(project.build.directory, 'test-classpath.txt')
cp.parentFile.mkdirs()
cp.text = ([project.build.testOutputDirectory, project.build.outputDirectory] + project.artifacts.collect { it.file.path })
        .join(File.pathSeparator)
